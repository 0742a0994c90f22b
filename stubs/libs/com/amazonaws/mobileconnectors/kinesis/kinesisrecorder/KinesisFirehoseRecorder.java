// Stand-in for the AWS Kinesis Firehose recorder (aws-android-sdk-kinesis), which no registry here
// serves. It keeps each saved record as a line in a file per stream under its directory; it sends
// nothing, so submitAllRecords leaves the records where they are.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class KinesisFirehoseRecorder {
    private final File directory;

    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        this.directory = new File(directory, "KinesisFirehoseRecorder");
    }

    public synchronized void saveRecord(String data, String streamName) {
        directory.mkdirs();
        try (Writer out = new FileWriter(new File(directory, streamName), true)) {
            out.write(data.replace('\n', ' '));
            out.write('\n');
        } catch (IOException e) {
            throw new IllegalStateException("cannot save record for " + streamName, e);
        }
    }

    public synchronized void submitAllRecords() {
    }
}
