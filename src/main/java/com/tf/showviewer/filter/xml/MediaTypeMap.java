/*
 * Builds a table indexed by MediaType ordinal: Video maps to 1, Audio to 2, and every other type
 * stays 0.
 */
package com.tf.showviewer.filter.xml;

import com.tf.showviewer.mediasupport.MediaType;

/**
 * Maps media types to switch indices.
 */
class MediaTypeMap {
  static final int[] mediaTypeIndex;
  static {
    mediaTypeIndex = new int[MediaType.values().length];

    // A missing constant only leaves its slot at 0.
    try {
      mediaTypeIndex[MediaType.Video.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      mediaTypeIndex[MediaType.Audio.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
