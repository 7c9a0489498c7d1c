package tilemap;

public final class PowerMath {

    private PowerMath() {
    }

    public static float pow(float base, short exponent) {
        float result = 1;
        for (short i = 0; i < exponent; i++) {
            result *= base;
        }
        return result;
    }
}
