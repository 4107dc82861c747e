package com.ralvavo;

/**
 * A recently played song.
 */
public class MediaItemRecent extends MediaItem {
}
