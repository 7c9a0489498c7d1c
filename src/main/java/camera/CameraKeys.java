package camera;

import java.util.List;

import collections.CollectionUtils;

public abstract class CameraKeys{

    /**
     * Three alternative ISO parameter names, kept in the order listed.
     */
    static public final List isoKeys = CollectionUtils.listOf(new String[] {
        "iso",
        "iso-speed",
        "nv-picture-iso"
    });

}
