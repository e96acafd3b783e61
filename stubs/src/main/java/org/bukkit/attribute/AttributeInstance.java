// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): one attribute of an entity (no modifiers).
package org.bukkit.attribute;

public class AttributeInstance {
    private final double baseValue;

    public AttributeInstance(Attribute attribute, double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() { return baseValue; }
}
