package text.encoding;

/**
 * Compaction modes for encoding input data.
 */
public enum EncodingMode {
  AUTO,

  TEXT,

  BYTE,

  NUMERIC
}
