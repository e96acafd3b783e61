// Stand-in for the Bukkit API (no Bukkit artifact can be fetched here): a sign's four lines, kept with the block.
package org.bukkit.block;

public class Sign extends BlockState {
    private final String[] lines = {"", "", "", ""};

    public Sign(Block block) {
        super(block);
    }

    public void setLine(int index, String line) {
        lines[index] = line == null ? "" : line;
    }

    public String[] getLines() {
        return lines.clone();
    }
}
