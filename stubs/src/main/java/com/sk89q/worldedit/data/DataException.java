// Small replacement for WorldEdit: not the real thing.
package com.sk89q.worldedit.data;

public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
