// Small replacement for WorldEdit: not the real thing.
package com.sk89q.worldedit.schematic;

import com.flowpowered.nbt.CompoundTag;
import com.flowpowered.nbt.Tag;
import com.flowpowered.nbt.stream.NBTInputStream;
import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.data.DataException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

/** Reads MCEdit .schematic files: a gzip-compressed NBT compound. */
public class MCEditSchematicFormat {

    /**
     * The file is ignored here; WorldEdit's getFormat gives null when the file matches no format.
     */
    public static MCEditSchematicFormat getFormat(File file) {
        return new MCEditSchematicFormat();
    }

    public CuboidClipboard load(File file) throws IOException, DataException {
        Map<String, Tag<?>> tags;
        try (FileInputStream stream = new FileInputStream(file); NBTInputStream in = new NBTInputStream(stream)) {
            tags = ((CompoundTag) in.readTag()).getValue();
        }
        return new CuboidClipboard((Short) get(tags, "Width"), (Short) get(tags, "Height"), (Short) get(tags, "Length"),
                (byte[]) get(tags, "Blocks"), (byte[]) get(tags, "Data"));
    }

    private static Object get(Map<String, Tag<?>> tags, String name) throws DataException {
        if (!tags.containsKey(name))
            throw new DataException("Schematic file is missing a \"" + name + "\" tag");
        return tags.get(name).getValue();
    }
}
