/*
 * Wraps an int mode code; code 0, as in the shared SQUARE1 constant, prints as Square1, and other
 * codes print the default Object string.
 */
package tilemap;

public final class Square1Mode {

    public static final Square1Mode SQUARE1 = new Square1Mode(0);
    public final int mode;

    public Square1Mode(final int a_mode){
        mode = a_mode;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "Square1";
            default:
                return super.toString();
        }
    }


}
