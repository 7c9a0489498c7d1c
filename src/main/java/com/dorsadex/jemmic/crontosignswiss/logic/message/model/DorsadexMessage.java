/*
 * A serializable message type whose only contract is returning its text.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import java.io.Serializable;

public interface DorsadexMessage extends Serializable {

    String getText();
}
