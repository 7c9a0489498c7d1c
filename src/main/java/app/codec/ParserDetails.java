package app.codec;

/**
 * Details kept with a ParserState; no step reads them yet.
 */
public final class ParserDetails {
}
