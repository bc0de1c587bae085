package converter;

import converterimpl.VideoConverterImpl;

/**
 * Holds the one converter the video screens share.
 */
public class ConverterFactory {
    public static final VideoConverterImpl instance = new VideoConverterImpl();
}
