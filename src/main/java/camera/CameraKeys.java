/*
 * Holds one shared constant: a list of three ISO key name strings.
 */
package camera;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CameraKeys{

    static public final List isoKeys = CollectionsKt.listOf(new String[] {
        "iso",
        "iso-speed",
        "nv-picture-iso"
    });

}
