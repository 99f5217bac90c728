/*
 * An empty module whose process globals set nothing and return an empty string.
 */
package belritor.dailymotionvideo.downloader.highquality;

/**
 * The collections library module; it keeps no state of its own.
 */
public class b4xcollections {
public static String  _process_globals() throws Exception{
return "";
}
}
