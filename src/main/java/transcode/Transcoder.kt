package transcode

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/** Glide's resource transcoder, untyped. */
typealias Transcoder = ResourceTranscoder<Any?, Any?>
