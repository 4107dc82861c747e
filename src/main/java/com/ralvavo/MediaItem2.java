package com.ralvavo;

/**
 * A recommended song.
 */
public class MediaItem2 extends MediaItem {
}
