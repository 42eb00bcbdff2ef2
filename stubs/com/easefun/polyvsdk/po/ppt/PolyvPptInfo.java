/*
 * A stand-in for the Polyv VOD SDK (com.easefun.polyvsdk): the PPT (slides) information of a
 * video, passed to IPolyvOnPPTStatusListener. Slides come from Polyv's server, which is not
 * reachable here, so the stand-in player never reports any; the app only names the type.
 */
package com.easefun.polyvsdk.po.ppt;

public class PolyvPptInfo {
}
