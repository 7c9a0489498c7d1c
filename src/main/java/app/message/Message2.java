/*
 * The common serializable contract for message types: each supplies its content as a String.
 */
package app.message;

import java.io.Serializable;

public interface Message2 extends Serializable {

    String content();

}
