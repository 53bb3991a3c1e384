// kotlin.random.Random under the obfuscated name the older generation calls (c.b = its Default instance,
// c() = nextInt()): hands on to kotlin.random. Java, as only the Kotlin library may declare Kotlin code in
// the kotlin package.
package kotlin.r;

public final class c_2 {
    public static final Default b = new Default();

    private c_2() {
    }

    public static final class Default {
        public int c() {
            return kotlin.random.Random.Default.nextInt();
        }
    }
}
