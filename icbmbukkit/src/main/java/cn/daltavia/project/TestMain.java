/*
 * Prints to standard output whether BukkitVersion judges version 1.14.0 newer than 1.14.-1.
 */
package cn.daltavia.project;

import cn.daltavia.project.spigotcommons.BukkitVersion;

public class TestMain {
    public static void main(String args[]){
        System.out.println(BukkitVersion.isVersionANewerThanVersionB(new int[]{1,14,0}, new int[]{1,14,-1}));
    }
}
