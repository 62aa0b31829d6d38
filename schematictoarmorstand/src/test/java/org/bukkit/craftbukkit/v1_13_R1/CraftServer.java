// For the tests: a server of a version that the plugin doesn't support.
package org.bukkit.craftbukkit.v1_13_R1;

import java.io.File;

/**
 * Only the package name differs, and that is what Main checks.
 */
public class CraftServer extends org.bukkit.craftbukkit.v1_12_R1.CraftServer {

    public CraftServer(File pluginsFolder, String... permissions) throws Exception {
        super(pluginsFolder, permissions);
    }
}
