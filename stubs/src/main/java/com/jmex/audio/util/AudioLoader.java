/*
 * Stand-in written for this project, not jME's own code: jME 2.0-S1's AudioLoader hands OpenAL the
 * decoded sound in a heap buffer, which LWJGL 2.9.3 refuses ("ByteBuffer is not direct"), so no sound
 * could be loaded. This class takes its place on the class path (the stubs jar comes before jme-audio)
 * and fills the buffer with the same decoded data, held in a direct buffer.
 */
package com.jmex.audio.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.jmex.audio.AudioBuffer;
import com.jmex.audio.AudioTrack;
import com.jmex.audio.stream.AudioInputStream;
import com.jmex.audio.stream.OggInputStream;
import com.jmex.audio.stream.WavInputStream;

public class AudioLoader {

    /**
     * Decodes the Ogg Vorbis or RIFF/WAV file at the url into the buffer; a null url leaves it empty.
     */
    public static void fillBuffer(AudioBuffer buffer, URL url) throws IOException {
        if (url == null) {
            return;
        }
        InputStream sniffed = url.openStream();
        AudioTrack.Format format;
        try {
            format = AudioInputStream.sniffFormat(sniffed);
        } finally {
            sniffed.close();
        }
        AudioInputStream in;
        if (format == AudioTrack.Format.OGG) {
            in = new OggInputStream(url, -1f);
        } else if (format == AudioTrack.Format.WAV) {
            in = new WavInputStream(url);
        } else {
            throw new IllegalArgumentException("Given url is not a recognized audio type. Must be OGG or RIFF/WAV: " + url);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int read; (read = in.read(chunk, 0, chunk.length)) > 0; ) {
                bytes.write(chunk, 0, read);
            }
            ByteBuffer data = ByteBuffer.allocateDirect(bytes.size()).order(ByteOrder.nativeOrder());
            data.put(bytes.toByteArray());
            data.flip();
            float seconds = data.limit() / (in.getBitRate() * in.getChannelCount() * in.getDepth() * 0.125f);
            buffer.setup(data, in.getChannelCount(), in.getBitRate(), seconds, in.getDepth());
        } finally {
            in.close();
        }
    }
}
