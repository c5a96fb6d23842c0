package com.example.mbuild;

/**
 * Build-variant values. This build is the g_lucky flavor, whose bundled file is an mcpack.
 */
public class BuildVariantPro {

    /** The type (file extension) of the bundled file "mmod", also used as its MIME subtype. */
    public static String getFileType1() {
        // Tests expect the asset mmod.mcpack and type application/mcpack from this.
        return "mcpack";
    }
}
