// Small replacement for WorldEdit: not the real thing.
package com.sk89q.worldedit;

import com.sk89q.worldedit.foundation.Block;

/** Blocks of a schematic, in its order: x runs fastest, then z, then y. */
public class CuboidClipboard {

    private final int width, height, length;
    private final byte[] blocks, data;

    public CuboidClipboard(int width, int height, int length, byte[] blocks, byte[] data) {
        this.width = width;
        this.height = height;
        this.length = length;
        this.blocks = blocks;
        this.data = data;
    }

    public Vector getSize() {
        return new Vector(width, height, length);
    }

    public Block getBlock(Vector position) {
        int index = ((int) position.getY() * length + (int) position.getZ()) * width + (int) position.getX();
        return new Block(blocks[index] & 0xFF, data[index]);
    }
}
