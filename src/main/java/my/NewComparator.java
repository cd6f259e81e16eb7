/*
 * Finds the rotation angle at which an image differs least from a pattern, using a background
 * thread. newStart pads the pattern by 60 px, starts currentTh and polls itWorks every 10 ms until
 * run finishes. run calls myRun for each degree from 0 to 359, then puts minDegree in returnValue
 * and clears itWorks. The score from compare is a summed block difference, so lower means more
 * alike, and the angle returned is in 0..359, not signed.
 */
package my;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class NewComparator extends JPanel implements Runnable
{

	/**
	 * volatile so the polling loop in newStart sees the false that run writes on the other thread.
	 */
	private volatile boolean itWorks = false;
	int returnValue;

	public BufferedImage image; // Obraz obracany i porownywany.
	public BufferedImage imagePattern; // Wzorzec do porownania.

	public Thread currentTh;
	private int degree = 1000;
	private BufferedImage toPaint;
	private BufferedImage paintImage;
	private int suma[];
	/**
	 * Starts at Integer.MAX_VALUE so angle 0 always becomes the first minimum.
	 */
	private int min;
	private int minDegree;
	private int max;
	private byte[][] sekwencja;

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

	/**
	 * A Thread starts only once, so a second call on the same instance throws
	 * IllegalThreadStateException.
	 */
	public int newStart(BufferedImage newMainImage, BufferedImage newPattern)
	{

		newPattern(newPattern);
		newMainImage(newMainImage);
		currentTh.start();
		itWorks = true;
		while (itWorks)
		{
			mySleep(10);
		}

		return returnValue;
	}

	public NewComparator()
	{
		super();
		suma = new int[360];

		min = Integer.MAX_VALUE;
		max = -1;
		sekwencja = new byte[360][];

		minDegree = 1000;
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
	 * Each cell holds the red+green+blue sum (0 to 765) of the last pixel of its 10x10 block; a
	 * 25x25 image gives a 3x3 grid.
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

	public void myRun(int c)
	{
		degree = c;// 0 do 360 stopni
		if (degree >= 360)
		{
			degree %= 360;
		}

		// At 100%, scale and reScale keep the size and only copy the image.
		int skala = 100;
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
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}
		// nic nie robi
		mySleep(0);

		/* obsluga pomiaru podobienstwa w zaleznosci od kata */

		if (min > suma[degree])
		{
			min = suma[degree];
			minDegree = degree;
		} else if (max < suma[degree])
		{
			max = suma[degree];

		}
	}

	@Override
	public void run()
	{

		System.out.println("start");
		itWorks = true;
		for (int c = 0; c <= 359; c++)
		{

			myRun(c);
		}
		// degree is 359 here, so this prints the last angle's score.
		System.out.println("Suma: " + suma[degree]);
		System.out.println("Max: " + max);
		System.out.println("Min: " + min);
		System.out.println("minDegree: " + minDegree);

		returnValue = minDegree;

		itWorks = false;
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
	 * Adds |a−b| over the blocks both grids share, so grids of different size compare only their
	 * overlap; cells 300 and 450 add 150. A padded 100x100 image gives 23x23 cells, so at most 529
	 * × 765 = 404,685.
	 */
	public int compare(BufferedImage imagePattern, BufferedImage imageToCompare) throws IOException
	{
		int suma = 0;

		// Tablice wartosci dla grup 10x10 px obu obrazkow
		int array_compare1[][] = base_values(imagePattern);
		int array_compare2[][] = base_values(imageToCompare);

		for (int x = 0; x < array_compare1.length && x < array_compare2.length; x++)
			for (int y = 0; y < array_compare1[x].length && y < array_compare2[x].length; y++)
			{
				suma += Math.abs(array_compare1[x][y] - array_compare2[x][y]);

			}
		return suma;
	}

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

	/**
	 * Clockwise on screen about the center, on a same-size canvas that cuts off corners turned
	 * past the edges.
	 */
	BufferedImage rotateImage(int degree, BufferedImage img)
	{
		int w = img.getWidth();
		int h = img.getHeight();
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
		BufferedImage newImage = new BufferedImage(loadedImage.getWidth() + x * 2, loadedImage.getHeight() + y * 2,
				loadedImage.getType());
		// g2 to buffered image g2d to Jpanel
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
		g2d.drawImage(toPaint, 0, 0, this);
		g2d.dispose();
	}
}
