/*
 * Inherits everything but getObject, so it keeps httputils2service's handlers and static fields.
 */
package belritor.dailymotionvideo.downloader.highquality;

/**
 * The service that sends the download jobs (hj); it shares httputils2service's client and task table.
 */
public class hu2s extends httputils2service {
public static Class<?> getObject() {
return hu2s.class;
}
}
