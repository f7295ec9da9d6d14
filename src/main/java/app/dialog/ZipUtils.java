/*
 * Extracts a zip archive into a folder. unzip turns the entry enumeration into a lazy sequence:
 * each entry is mapped to a ZipIO target file under the destination, its parent folders are made,
 * directory entries are dropped, and the remaining entries are streamed to disk one by one.
 * Checked exceptions are rethrown unchanged through rethrow.
 */
package app.dialog;

import android.app.Dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.GeneralUtils;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ZipUtils {
    public static boolean extracting = false;
    public static String prefix = "";

    /**
     * Pairs a zip entry with the file it extracts to; equality uses both parts.
     */
    public static final class ZipIO {
        public final ZipEntry entry;
        public final File output;

        public ZipIO(ZipEntry entry, File file) {
            Intrinsics.checkNotNullParameter(entry, "entry");
            Intrinsics.checkNotNullParameter(file, "output");
            this.entry = entry;
            this.output = file;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ZipIO)) {
                return false;
            }
            ZipIO zipIO = (ZipIO) obj;
            if (!Intrinsics.areEqual(this.entry, zipIO.entry)) {
                return false;
            }
            return Intrinsics.areEqual(this.output, zipIO.output);
        }

        /**
         * Consistent with equals; for example, entry hash 2 and output hash 5 give 5 + 2 * 31 =
         * 67.
         */
        @Override
        public int hashCode() {
            return this.output.hashCode() + (this.entry.hashCode() * 31);
        }

        @Override
        public String toString() {
            StringBuilder builder = GeneralUtils.newBuilderFromString("ZipIO(entry=");
            builder.append(this.entry);
            builder.append(", output=");
            builder.append(this.output);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * The zip and every stream are closed in finally blocks, even on failure. Any error, checked
     * or not, leaves this method as the original throwable, and files already written stay on
     * disk.
     */
    public static final void unzip(File file, File destination) {
        try {
            Intrinsics.checkNotNullParameter(file, "<this>");
            // The destination is made first, so it remains even if opening the archive fails.
            if (!destination.exists()) {
                destination.mkdirs();
            }
            ZipFile zipFile = new ZipFile(file);
            Throwable zipError = null;
            try {
                Enumeration enumeration = zipFile.entries();
                Intrinsics.checkNotNullExpressionValue(enumeration, "zip\n                    .entries()");
                Intrinsics.checkNotNullParameter(enumeration, "<this>");

                // maps each entry to its target file below the destination folder
                final class EntryMapper extends Lambda implements Function1 {
                    /**
                     * Builds the target from the destination's absolute path and the raw entry
                     * name, then rejects any canonical path outside the destination.
                     */
                    @Override
                    public Object invoke(Object o) {
                        ZipEntry entry = (ZipEntry) o;
                        String path = destination.getAbsolutePath() + File.separator + entry.getName();
                        File output = new File(path);
                        try {
                            // The trailing separator stops sibling prefixes: with destination
                            // /data/out, the entry ../out2/a resolves to /data/out2/a, which
                            // starts with /data/out but not with /data/out/, so it throws
                            // SecurityException.
                            if (!output.getCanonicalPath().startsWith(destination.getCanonicalPath() + File.separator)) {
                                throw new SecurityException("Zip entry outside of target folder: " + entry.getName());
                            }
                        } catch (IOException ioException) {
                            // An IOException from canonicalization escapes unchecked through
                            // rethrow.
                            throw rethrow(ioException);
                        }
                        Intrinsics.checkNotNullExpressionValue(entry, "it");
                        return new ZipIO(entry, output);
                    }

                    EntryMapper() {
                        super(1);
                    }
                }

                // Order matters: paths are checked in the first map, parents are created in the
                // second, and directories are filtered last. All three steps run lazily as the
                // loop pulls each entry.
                Sequence sequence = SequencesKt.filter(SequencesKt.map(SequencesKt.map(SequencesKt.asSequence(CollectionsKt.iterator(enumeration)), new EntryMapper()),
                        ParentDirCreator.INSTANCE), NonDirectoryFilter.INSTANCE);
                Iterator iterator = sequence.iterator();
                while (iterator.hasNext()) {
                    ZipIO zipIO = (ZipIO) iterator.next();
                    ZipEntry entry = zipIO.entry;
                    File output = zipIO.output;
                    InputStream inputStream = zipFile.getInputStream(entry);
                    Throwable inputError = null;
                    try {
                        // FileOutputStream overwrites any existing file at the target.
                        OutputStream stream = new FileOutputStream(output);
                        Throwable streamError = null;
                        try {
                            Intrinsics.checkNotNullExpressionValue(inputStream, "input");
                            Intrinsics.checkNotNullParameter(inputStream, "<this>");
                            Intrinsics.checkNotNullParameter(stream, "out");
                            // Copies in 8192-byte chunks until read returns -1; for example, if
                            // each read fills the buffer, a 20000-byte entry takes writes of 8192,
                            // 8192 and 3616 bytes.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read < 0) {
                                    break;
                                }
                                stream.write(buffer, 0, read);
                            }
                        } catch (Throwable t) {
                            streamError = t;
                            throw t;
                        } finally {
                            // closeFinally closes the stream and, if the body already threw, adds
                            // any close error as suppressed instead of replacing the first error.
                            CloseableKt.closeFinally(stream, streamError);
                        }
                    } catch (Throwable t) {
                        inputError = t;
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(inputStream, inputError);
                    }
                }
            } catch (Throwable t) {
                zipError = t;
                throw t;
            } finally {
                CloseableKt.closeFinally(zipFile, zipError);
            }
        } catch (Throwable undeclared) {
            // Every failure, including SecurityException and IOException, leaves unzip here
            // without wrapping.
            throw rethrow(undeclared);
        }
    }

    /**
     * The cast to the type variable is erased, so the checked throwable is thrown as is without a
     * throws clause. The RuntimeException return type only lets callers write throw rethrow(...);
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback that DialogConfigurator calls with the dialog after locking it.
     */
    public interface DialogCallback {
        void onShow(Dialog dialog);
    }
}
