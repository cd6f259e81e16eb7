package my;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class BinaryFile {

	/**
	 * Returns every byte of the file. A file that can't be read is reported to the user, and the
	 * read stops with an exception instead of going on with made-up values.
	 */
	public byte[] read(String path)
	{
		try {
			return Files.readAllBytes(Paths.get(path));
		} catch (IOException e) {
			My_other_functions.infoBox("Cannot read " + path, "Read files");
			throw new UncheckedIOException(e);
		}
	}
}
