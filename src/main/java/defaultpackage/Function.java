package defaultpackage;

/**
 * Maps one value to another (RxJava's Function).
 */
public interface Function<T, R> {
    /**
     * Declared to throw Exception so a mapper may throw checked exceptions; Observable.map passes
     * them to the stream as an error.
     */
    R apply(T t) throws Exception;
}
