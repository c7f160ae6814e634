/*
 * Posts each log line to a Handler, so the writing happens on that handler's looper thread instead
 * of the caller's. The nested FileLogHandler appends each message to a numbered CSV file in a
 * folder and moves to a new file once the newest one reaches the size limit. The level travels as
 * the Message's what field and is not used when writing.
 */
package com.orhanobut.logger;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class HandlerLogSink implements LogStrategy {

    private final Handler handler;

    /**
     * Creates a LogSink
     *
     * @param handler instance of the handler.
     */
    public HandlerLogSink(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void log(int level, String tag, String message) {
        handler.sendMessage(handler.obtainMessage(level, message));
    }

    public static class FileLogHandler extends Handler {
        private final String folder;
        private final int maxFileSize;

        public FileLogHandler(Looper looper, String folder, int maxFileSize) {
            super(looper);
            this.folder = folder;
            this.maxFileSize = maxFileSize;
        }

        /**
         * Returns the highest-numbered existing fileName_N.csv, or the next free number when that
         * file is at or over maxFileSize.
         */
        public final File getLogFile(String folderName, String fileName) {
            File folder = new File(folderName);
            if (!folder.exists()) {
                //TODO: What if folder is not created, what happens then?
                folder.mkdirs();
            }

            int newFileCount = 0;
            File newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
            File existingFile = null;

            // Walks N upward from 0 until a name is free. For example, with logs_0 and logs_1
            // present, existingFile is logs_1 and newFile is logs_2.
            while (newFile.exists()) {
                existingFile = newFile;
                newFileCount++;
                newFile = new File(folder, String.format("%s_%s.csv", fileName, newFileCount));
            }

            if (existingFile != null) {
                // The size is checked before writing, so a file can exceed maxFileSize by up to
                // one message.
                if (existingFile.length() >= maxFileSize) {
                    return newFile;
                }
                return existingFile;
            }

            // With no file yet, writing starts at index 0.
            return newFile;
        }

        public final void write(FileWriter writer, String content) throws IOException {
            writer.append(content);
        }

        @Override
        public void handleMessage(Message msg) {
            String content = (String) msg.obj;
            File file = getLogFile(folder, "logs");
            FileWriter fileWriter = null;
            // Opens the file in append mode for each message and closes it afterwards, so no
            // handle is held between messages. On IOException it tries to close the file, ignores
            // a second failure, and that message is lost.
            try {
                fileWriter = new FileWriter(file, true);
                write(fileWriter, content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) { /* fail silently */ }
                }
            }
        }
    }
}
