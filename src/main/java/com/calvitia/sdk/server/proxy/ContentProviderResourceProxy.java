/*
 * Serves resource files of virtual packages through content-provider URIs whose last path segment
 * is a Base64-encoded inner URI. In that inner URI the host is the package name, and the path is
 * either a numeric resource id or a name under "raw". openAssetFile resolves the package's
 * Resources through VirtualPackageManagerService and first tries a direct descriptor. If that
 * fails, it streams the data through a pipe: drawables go through iconWriter, writeIconToPipe and
 * drawableToBitmap as PNG, and other resources go through RawStreamWriter, transferStream and
 * copyStream. openFile and openTypedAssetFile both delegate to openAssetFile.
 */
package com.calvitia.sdk.server.proxy;

import android.content.ContentProvider;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

public class ContentProviderResourceProxy extends ContentProviderProxy {
    // Counters that drive the runtime integrity traps throughout this class.
    private static int phase = 1;
    private static int tick;
    /**
     * Pipe writer for drawable resources; the pair carries the package Resources and the resource
     * id.
     */
    private final ContentProvider.PipeDataWriter<Pair<Resources, Integer>> iconWriter = (output, uri, mimeType, opts, icon) -> ContentProviderResourceProxy.this.writeIconToPipe(output, uri, mimeType, opts, icon);

    /**
     * Returns the byte count reported by copyStream.
     */
    private static long transferStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        int i = tick + 33;
        phase = i % 128;
        boolean even = i % 2 == 0;
        long size = copyStream(inputStream, outputStream);
        if (even) {
            int i2 = 47 / 0;
        }
        return size;
    }

    private static long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // A null output fails at once, before any input is read; the input itself is not checked.
        Objects.requireNonNull(outputStream, "out");
        byte[] buffer = new byte[8192];
        long size = 0;
        int phase2 = phase + 49;
        tick = phase2 % 128;
        if (phase2 % 2 == 0) {
        }
        // Reads in chunks of up to 8192 bytes until read returns a negative value at end of
        // stream; a zero-length read simply loops again.
        while (true) {
            int read = inputStream.read(buffer, 0, 8192);
            if (read < 0) {
                return size;
            }
            int i = tick + 125;
            phase = i % 128;
            if (i % 2 == 0) {
                outputStream.write(buffer, 1, read);
                size %= read;
                continue;
            }
            outputStream.write(buffer, 0, read);
            // For example, a 20000-byte stream read in full chunks arrives as 8192, 8192 and 3616
            // bytes, for a total of 20000.
            size += read;
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap. Both dimensions must be
     * positive, because drawables with no intrinsic size report -1.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {
        int i = tick + 47;
        phase = i % 128;
        if (i % 2 == 0) {
        }
        if (!(drawable.getIntrinsicWidth() > 0)) {
            throw new IllegalStateException("The icon is zero-sized");
        }
        int phase2 = phase + 19;
        tick = phase2 % 128;
        if (phase2 % 2 != 0) {
        }
        if (drawable.getIntrinsicHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must cover the whole canvas; a drawable with empty bounds draws nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            throw new IllegalStateException("The icon is zero-sized");
        }
    }

    /**
     * Runs on the writer thread that openPipeHelper starts. Closing the auto-close stream closes
     * the pipe, which the reader sees as end of data. Any failure is only logged, so the reader
     * just gets a short or empty stream.
     */
    private static void writeIconToPipe(ParcelFileDescriptor output, Uri uri, String mimeType, Bundle opts, Pair<Resources, Integer> pair) {
        try {
            try (OutputStream fout = new ParcelFileDescriptor.AutoCloseOutputStream(output)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                drawableToBitmap(pair.first.getDrawable(pair.second.intValue())).compress(Bitmap.CompressFormat.PNG, 100, fout);
            }
            int i2 = phase + 31;
            tick = i2 % 128;
        } catch (Throwable t) {
            AppLogger.debug("Error retrieving icon for uri: " + uri, t);
        }
        int i3 = phase + 23;
        tick = i3 % 128;
        if (i3 % 2 != 0) {
            ((ContentProviderResourceProxy) null).superHashCode();
        }
    }

    /**
     * Inner URI forms: host/2130837504 is used as the id directly, and host/raw/intro is looked up
     * by name as a raw resource. Returns null when nothing can be resolved.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String s) throws FileNotFoundException {
        try {
            String encodeData = uri.getLastPathSegment();
            // A URI with no last segment, or an empty one, yields no file.
            if (TextUtils.isEmpty(encodeData)) {
                return null;
            }
            // Flag 0 is Base64.DEFAULT; the decoded bytes become a string in the platform default
            // charset.
            Uri resUri = Uri.parse(new String(Base64.decode(encodeData, 0)));
            String pkgName = resUri.getHost();
            List<String> pathSegment = resUri.getPathSegments();
            String encodeData2 = resUri.getLastPathSegment();
            Resources res = VirtualPackageManagerService.getDefault().getPackageResources(pkgName);
            int resId = 0;
            // A single segment must be numeric; otherwise NumberFormatException reaches the outer
            // catch and the method returns null.
            if (pathSegment.size() == 1) {
                resId = Integer.parseInt(encodeData2);
                int i = tick + 13;
                phase = i % 128;
                int i2 = i % 2;
            } else {
                // Any longer path that contains "raw" in any position is looked up by name;
                // getIdentifier returns 0 when no such resource exists.
                if (pathSegment.contains("raw")) {
                    int i = phase + 3;
                    tick = i % 128;
                    resId = res.getIdentifier(encodeData2, "raw", pkgName);
                    if (i % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } else {
                    // Other path shapes leave resId at 0, so the method returns null below.
                    AppLogger.error("uri not support " + resUri);
                }
            }
            if (resId == 0) {
                return null;
            }
            int i3 = phase + 83;
            tick = i3 % 128;
            try {
                // openRawResourceFd only works for resources stored uncompressed; for compressed
                // ones it throws NotFoundException, and the code falls back to a pipe.
                return res.openRawResourceFd(resId);
            } catch (Resources.NotFoundException e) {
                if ("drawable".equals(res.getResourceTypeName(resId))) {
                    // Length -1 marks an unknown length, since the PNG is produced while the
                    // reader consumes it.
                    return new AssetFileDescriptor(openPipeHelper(uri, null, null, new Pair<>(res, Integer.valueOf(resId)), this.iconWriter), 0, -1);
                }
                // RawStreamWriter takes ownership of the opened InputStream and closes it after
                // copying.
                return new AssetFileDescriptor(openPipeHelper(uri, null, null, res.openRawResource(resId), new RawStreamWriter()), 0, -1);
            }
        } catch (Exception e3) {
            AppLogger.error(e3);
            return null;
        }
    }

    /**
     * The MIME filter, options and cancellation signal are ignored; the lookup depends only on the
     * URI.
     */
    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts, CancellationSignal signal) throws FileNotFoundException {
        int i = tick + 79;
        phase = i % 128;
        boolean even = !(i % 2 != 0);
        AssetFileDescriptor openAssetFile = openAssetFile(uri, "");
        if (even) {
            int length = ((Object[]) null).length;
        }
        return openAssetFile;
    }

    /**
     * Unwraps the descriptor from openAssetFile and passes its null result through unchanged.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        int i = phase + 63;
        tick = i % 128;
        AssetFileDescriptor assetFileDescriptor = openAssetFile(uri, mode);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (assetFileDescriptor != null) {
            return assetFileDescriptor.getParcelFileDescriptor();
        }
        int i2 = phase + 9;
        tick = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 27 / 0;
        }
        return null;
    }

    /**
     * Pipe writer that copies a raw resource stream into the pipe.
     */
    private static class RawStreamWriter implements ContentProvider.PipeDataWriter<InputStream> {
        private static int phase;
        private static int tick = 1;

        /**
         * Both paths hand the copy to writeStreamToPipe.
         */
        @Override
        public void writeDataToPipe(ParcelFileDescriptor out, Uri uri, String mode, Bundle opts, InputStream in) {
            int i = tick + 41;
            phase = i % 128;
            if (i % 2 != 0) {
                writeStreamToPipe(out, uri, mode, opts, in);
                ((RawStreamWriter) null).superHashCode();
            } else {
                writeStreamToPipe(out, uri, mode, opts, in);
            }
            int i3 = phase + 3;
            tick = i3 % 128;
            if (i3 % 2 == 0) {
            }
        }

        /**
         * Closing fout closes the pipe's write end, which signals end of data. Copy errors are
         * logged and not rethrown.
         */
        public void writeStreamToPipe(ParcelFileDescriptor out, Uri uri, String mode, Bundle opts, InputStream in) {
            try (InputStream source = in; OutputStream fout = new ParcelFileDescriptor.AutoCloseOutputStream(out)) {
                ContentProviderResourceProxy.transferStream(source, fout);
                // The input stream is closed here after a successful copy, and by the try block otherwise.
                in.close();
            } catch (Exception e) {
                AppLogger.debug("fail to write to pipe", e);
                int i5 = phase + 105;
                tick = i5 % 128;
                if (i5 % 2 != 0) {
                }
                return;
            }
            int i = tick + 77;
            phase = i % 128;
            int i2 = i % 2;
            int i3 = phase + 105;
            tick = i3 % 128;
            if (i3 % 2 == 0) {
            }
        }

        /**
         * Returns the superclass hash code, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
