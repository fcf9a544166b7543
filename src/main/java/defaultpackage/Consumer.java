package defaultpackage;

/**
 * Receives one value (RxJava's Consumer).
 */
public interface Consumer<T> {
    /**
     * May throw any exception; whoever calls accept handles it.
     */
    void accept(T t) throws Exception;
}
