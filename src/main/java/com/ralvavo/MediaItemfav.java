package com.ralvavo;

/**
 * A favourite song.
 */
public class MediaItemfav extends MediaItem {
}
