/*
 * Cache limits: a quarter of the max heap in memory (256 MB heap gives 64 MB), and 50 MB on disk.
 */
package com.pribezo.meteordog.dataBase;

public class ConfigConstants {

    public final static int MAX_HEAP_SIZE  = (int) Runtime.getRuntime().maxMemory();
    public final static int MAX_CACHE_MEMORY_SIZE = MAX_HEAP_SIZE / 4;
    public final static int MAX_CACHE_DISK_SIZE = 1024 * 1024 * 50;

}
