/*
 * Finds the rotation angle at which a main image best matches a pattern image, scoring each angle
 * by Pearson correlation of per-pixel grey levels. newStart pads the pattern by 60 pixels per
 * side, stores both images and calls noRun. For each angle from 0 to 359, noRun pads the main
 * image the same way, enlarges it to 300 %, rotates it about its centre and shrinks it back, then
 * scores it with compare. Each score is appended to R.txt and the best one is kept. The latest
 * rotated frame is kept in toPaint, and paintComponent draws it when Swing repaints the panel.
 */
package my;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class NewBetterComparator extends JPanel implements Runnable
{

	/**
	 * True only while noRun or run is looping over the angles.
	 */
	private boolean itWorks = false;
	int returnValue;

	public BufferedImage image; // obraz obracany i porownywany
	public BufferedImage imagePattern; // wzorzec do porownania

	public Thread currentTh;
	/**
	 * Angle currently being tested; noRun and run overwrite it on every pass.
	 */
	private int degree = 1000;
	private BufferedImage toPaint;
	private BufferedImage paintImage;
	/**
	 * One correlation per whole degree, indexed 0 to 359, overwritten by each search.
	 */
	private double suma[];
	private double maxCorrelation;
	private int bestDegree;
	/**
	 * Has 360 rows that stay null; GiveBigArray hands the array out unchanged.
	 */
	private byte[][] sekwencja;

	/**
	 * Best correlation of the last noRun, or 0 if no angle scored above 0.
	 */
	private double exportCorrelation;

	// dla jakie ramki z jakiej ramki sa porownywane
	int frameNumber1, frameNumber2;

	/**
	 * The 60-pixel margin matches the one noRun adds to the main image. Both images then have the
	 * same size before compare, e.g. 100x80 becomes 220x200.
	 */
	public void newPattern(BufferedImage newPattern)
	{
		// dodawane wzorzec ruchu ciala/kryterium/cecha
		imagePattern = move(newPattern, 60, 60);
	}

	public void newMainImage(BufferedImage newMainImage)
	{
		// dodawane wycinki/bloki obrazow do dobierania/przetworzenia i nastepnego
		// porownania
		image = newMainImage;
	}
	
	public double getExportCorrelation()
	{
		return exportCorrelation;
	}

	/**
	 * Returns an angle in -179..180, or 1000 if no angle correlated above 0. The frame numbers
	 * only tag the lines written to R.txt.
	 */
	public int newStart(BufferedImage newMainImage, BufferedImage newPattern, int frameNumber1, int frameNumber2)
	{
		this.frameNumber1 = frameNumber1;
		this.frameNumber2 = frameNumber2;

		newPattern(newPattern);
		newMainImage(newMainImage);
		if(imagePattern == null || image == null)
		{
			System.out.println("Wewnętrzny null");
		}
		noRun();
		System.gc();
		return returnValue;
	}

	/**
	 * bestDegree 1000 is the "no match" sentinel that noRun checks for. The thread is bound to
	 * run() but not started here.
	 */
	public NewBetterComparator()
	{
		super();
		suma = new double[360];
		maxCorrelation = 0;
		sekwencja = new byte[360][];
		bestDegree = 1000;
		if (currentTh == null)
		{
			currentTh = new Thread(this);
		}
	}

	public void mySleep(int miliseconds)
	{
		try
		{
			Thread.sleep(miliseconds);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds a grid with one cell per 10x10 block, using the sum of red, green and blue. Each cell
	 * keeps only the last pixel written, i.e. the block's bottom-right one. With height 25, h = 3
	 * and row 2 takes pixel row 24. With height 20, h = 3 too, but rows only reach index 1, so row
	 * 2 stays 0.
	 */
	int[][] base_values(BufferedImage localImage)
	{
		int height = localImage.getHeight();
		int width = localImage.getWidth();
		int skala = 10;
		int h = height / skala + 1;
		int w = width / skala + 1;

		int end_value[][] = new int[h][w];
		for (int x = 0; x < height; x++)
		{
			for (int y = 0; y < width; y++)
			{
				Color color = new Color(localImage.getRGB(y, x));
				int value = color.getRed() + color.getGreen() + color.getBlue();
				int a = x / skala;
				int b = y / skala;
				end_value[a][b] = value;
			}
		}
		return end_value;
	}

	/**
	 * maxCorrelation holds the highest correlation seen so far. It starts at 0, so an angle is only
	 * chosen when its r is above 0, and NaN scores never win because comparisons with NaN are
	 * false. Each call starts afresh, so a second call on the same instance gives its own best
	 * angle.
	 */
	public void noRun()
	{
		itWorks = true;
		maxCorrelation = 0;
		bestDegree = 1000;
		exportCorrelation = 0;
		for (int c = 0; c <= 359; c++)
		{
			degree = c;// 0 do 360 stopni
			int skala = 300;
			paintImage = image;
			// Size trace for a 100x80 input: padding gives 220x200, scaling gives 660x600,
			// rotation keeps 660x600, and reScale gives 220x200 again, matching the padded
			// pattern.
			paintImage = move(paintImage, 60, 60);
			paintImage = scale(skala, paintImage);
			paintImage = rotateImage(degree, paintImage);
			paintImage = reScale(skala, paintImage);

			toPaint = paintImage;
			repaint();

			try
			{
				// compare reads this image at every pattern coordinate, so it must be at least as
				// large as imagePattern.
				suma[degree] = compare(imagePattern, paintImage);
				File file = new File("R.txt");

				// if file doesnt exists, then create it
				if (!file.exists())
				{
					file.createNewFile();
				}

				// Appends one tab-separated line per angle: both frame numbers, the angle, and r.
				// The file is relative to the working directory, so repeated searches keep growing
				// it.
				FileWriter fileWritter = new FileWriter(file.getName(), true);
				BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
				bufferWritter.write(frameNumber1 + "\t" + frameNumber2 + "\t" + degree + "\t" + suma[degree]);
				bufferWritter.newLine();
				bufferWritter.close();
			} catch (IOException e1)
			{
				e1.printStackTrace();
			}
			if (maxCorrelation < suma[degree])
			{
				maxCorrelation = suma[degree];
				exportCorrelation = suma[degree];
				// Converts to a signed angle: 200 becomes -(360-200) = -160, while 180 stays 180.
				if (degree <= 180)
				{
					bestDegree = degree;
				} else
				{
					bestDegree = -1 * (360 - degree);
				}
			}
		}
		itWorks = false;
		returnValue = bestDegree;
		if (returnValue == 1000)
		{
			System.out.println("error 1000w");
		}
	}

	/**
	 * Same search as noRun for use through currentTh, but it leaves exportCorrelation unchanged.
	 */
	@Override
	public void run()
	{
		itWorks = true;
		// Unlike noRun, this does not reset maxCorrelation or bestDegree. A later call keeps an
		// earlier best unless a new angle beats that score.
		for (int c = 0; c <= 359; c++)
		{
			degree = c;// 0 do 360 stopni
			if (degree >= 360)
			{
				degree %= 360;
			}
			int skala = 300;
			paintImage = image;
			paintImage = move(paintImage, 60, 60);
			paintImage = scale(skala, paintImage);
			paintImage = rotateImage(degree, paintImage);
			paintImage = reScale(skala, paintImage);

			toPaint = paintImage;
			repaint();

			try
			{
				suma[degree] = compare(imagePattern, paintImage);
				File file = new File("R.txt");

				// if file doesnt exists, then create it
				if (!file.exists())
				{
					file.createNewFile();
				}

				FileWriter fileWritter = new FileWriter(file.getName(), true);
				BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
				bufferWritter.write(frameNumber1 + "\t" + frameNumber2 + "\t" + degree + "\t" + suma[degree]);
				bufferWritter.newLine();
				bufferWritter.close();
			} catch (IOException e1)
			{
				e1.printStackTrace();
			}
			if (maxCorrelation < suma[degree])
			{
				maxCorrelation = suma[degree];
				if (degree <= 180)
				{
					bestDegree = degree;
				} else
				{
					bestDegree = -1 * (360 - degree);
				}
			}
		}
		itWorks = false;
		returnValue = bestDegree;
	}

	public void newImage(BufferedImage newImage)
	{
		image = newImage;
		repaint();
	}

	public void imageToCompare(BufferedImage newImage)
	{
		imagePattern = newImage;
	}

	/**
	 * Converts each pixel to grey as (R+G+B)/3 and ignores alpha. It returns
	 * sum((a-meanA)(b-meanB)) / (sqrt(sum((a-meanA)^2)) * sqrt(sum((b-meanB)^2))), a value in
	 * -1..1. If either image is a single flat grey, the denominator is 0 and r is NaN.
	 */
	public double compare(BufferedImage imagePattern, BufferedImage imageToCompare) throws IOException
	{
		// wspolczynnik korelacji liniowej Pearsona

		// wprowadzenie parametrow
		// rozmiar
		double r = 0;
		int h1 = imagePattern.getHeight();
		int w1 = imagePattern.getWidth();
		int h2 = imagePattern.getHeight();
		int w2 = imagePattern.getWidth();

		// wartosci pomocniczne
		double middle1 = 0;

		double middle2 = 0;
		int notNull = 0;
		int isNull = 0;

		for (int x = 0; x < h1; x++)
		{
			for (int y = 0; y < w1; y++)
			{
				Color c = new Color(imagePattern.getRGB(y, x));
				double localMiddle = (c.getRed() + c.getGreen() + c.getBlue()) / 3.0;
				if (localMiddle != 0)
					notNull++;
				else
					isNull++;
				middle1 += localMiddle;
			}
		}
		for (int x = 0; x < h2; x++)
		{
			for (int y = 0; y < w2; y++)
			{
				Color c = new Color(imageToCompare.getRGB(y, x));
				double localMiddle = (c.getRed() + c.getGreen() + c.getBlue()) / 3.0;
				middle2 += localMiddle;
			}
		}
		// Both means divide by the pattern's pixel count, because h2 and w2 are taken from the
		// pattern too.
		middle1 /= h1 * w1;
		middle2 /= h2 * w2;

		double upper_value = 0;
		for (int x = 0; x < h1 && x < h2; x++)
		{
			for (int y = 0; y < w1 && y < w2; y++)
			{
				Color c1 = new Color(imagePattern.getRGB(y, x));
				double localMiddle1 = (c1.getRed() + c1.getGreen() + c1.getBlue()) / 3.0;
				Color c2 = new Color(imageToCompare.getRGB(y, x));
				double localMiddle2 = (c2.getRed() + c2.getGreen() + c2.getBlue()) / 3.0;
				upper_value += (localMiddle1 - middle1) * (localMiddle2 - middle2);
			}
		}

		double lower_value1 = 0;
		double lower_value2 = 0;
		for (int x = 0; x < h1 && x < h2; x++)
		{
			for (int y = 0; y < w1 && y < w2; y++)
			{
				Color c1 = new Color(imagePattern.getRGB(y, x));
				double localMiddle1 = (float) ((c1.getRed() + c1.getGreen() + c1.getBlue()) / 3.0);
				Color c2 = new Color(imageToCompare.getRGB(y, x));
				double localMiddle2 = (float) ((c2.getRed() + c2.getGreen() + c2.getBlue()) / 3.0);
				lower_value1 += Math.pow(localMiddle1 - middle1, 2);
				lower_value2 += Math.pow(localMiddle2 - middle2, 2);
			}
		}

		double lower_result = Math.sqrt(lower_value1) * Math.sqrt(lower_value2);
		r = upper_value / lower_result;
		return r;
	}

	/**
	 * Encodes the image as JPEG bytes. If no ImageIO writer accepts the image, write returns false
	 * and the array is empty.
	 */
	byte[] ImageToByte(BufferedImage image) throws IOException
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", baos);
		baos.flush();
		byte[] imageInByte = baos.toByteArray();
		return imageInByte;
	}

	byte[][] GiveBigArray()
	{
		return sekwencja;
	}

	public void rotate(int degree)
	{
		this.degree = degree;
		repaint();
	}

	public double degrees(int degree)
	{
		return Math.toRadians(degree);
	}

	BufferedImage rotateImage(int degree, BufferedImage img)
	{
		int w = img.getWidth();
		int h = img.getHeight();
		// The canvas keeps the original size, so corners that rotate outside it are cut off; the
		// padding from move gives room for this.
		BufferedImage newImage = new BufferedImage(img.getWidth(), img.getHeight(), img.getType());
		Graphics2D g2 = newImage.createGraphics();
		// obrot wokol srodka obrazka, kat w radianach
		g2.rotate(Math.toRadians(degree), w / 2, h / 2);
		g2.drawImage(img, null, 0, 0);
		g2.dispose();
		return newImage;
	}

	public BufferedImage scale(int percent, BufferedImage loadedImage)
	{
		int loadedWidth = loadedImage.getWidth();
		int loadedHeight = loadedImage.getHeight();
		// Truncates to int: percent 300 on width 220 gives 660. A result of 0 makes the
		// BufferedImage constructor throw.
		int scaledWidth = (int) (loadedWidth * (percent / 100.0));
		int scaledHeight = (int) (loadedHeight * (percent / 100.0));

		BufferedImage resizedImage = new BufferedImage(scaledWidth, scaledHeight, loadedImage.getType());
		Graphics2D g = resizedImage.createGraphics();
		g.drawImage(loadedImage, 0, 0, scaledWidth, scaledHeight, null);
		g.dispose();
		return resizedImage;
	}

	public void getImages(BufferedImage img1, BufferedImage img2)
	{
		image = img1;
		imagePattern = img2;
	}

	public BufferedImage reScale(int percent, BufferedImage loadedImage)
	{
		int loadedWidth = loadedImage.getWidth();
		int loadedHeight = loadedImage.getHeight();
		// Inverse of scale: 660 / 3.0 gives 220. For sizes not divisible by the factor, truncation
		// can leave a 1-pixel difference.
		int scaledWidth = (int) (loadedWidth / (percent / 100.0));
		int scaledHeight = (int) (loadedHeight / (percent / 100.0));

		BufferedImage resizedImage = new BufferedImage(scaledWidth, scaledHeight, loadedImage.getType());
		Graphics2D g = resizedImage.createGraphics();
		g.drawImage(loadedImage, 0, 0, scaledWidth, scaledHeight, null);
		g.dispose();
		return resizedImage;
	}

	BufferedImage move(BufferedImage loadedImage, int x, int y)
	{
		// Adds x pixels left and right and y pixels above and below. The margin pixels keep the
		// all-zero value, which reads as grey 0 in compare. An input of TYPE_CUSTOM makes this
		// constructor throw.
		BufferedImage newImage = new BufferedImage(loadedImage.getWidth() + x * 2, loadedImage.getHeight() + y * 2,
				loadedImage.getType());

		Graphics2D g2 = newImage.createGraphics();
		g2.translate(x, y);
		g2.drawImage(loadedImage, null, 0, 0);
		g2.dispose();
		return newImage;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g.create();
		// Draws the frame from the most recent angle. The repaint calls in the loops are queued,
		// so intermediate frames may be skipped.
		g2d.drawImage(toPaint, 0, 0, this);
		g2d.dispose();
	}
}
