/*
 * Unchecked wrapper that lets checked failures such as SQLException pass through methods without
 * throws clauses.
 */
package ie.galrirel.JData;

public class WrappedException extends RuntimeException {
	public WrappedException(Throwable t) {
		super(t);
	}
}
