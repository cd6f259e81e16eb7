/*
 * Shows one image enlarged ten times: rysuj scales it to 1000% and repaints, and paintComponent
 * draws it at the top-left corner.
 */
package my;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ShowerPanel extends JPanel
{
	BufferedImage image=null;
	public BufferedImage scale(int percent, BufferedImage loadedImage)
	{
		int loadedWidth = loadedImage.getWidth();
		int loadedHeight = loadedImage.getHeight();
		int scaledWidth = (int) (loadedWidth * (percent / 100.0));
		int scaledHeight = (int) (loadedHeight * (percent / 100.0));

		BufferedImage resizedImage = new BufferedImage(scaledWidth, scaledHeight, loadedImage.getType());
		Graphics2D g = resizedImage.createGraphics();		
		g.drawImage(loadedImage, 0, 0, scaledWidth, scaledHeight, null);
		return resizedImage;
	}
	public void rysuj(BufferedImage img)
	{					
		if(img!=null)
		{
			// A 32x24 image becomes 320x240. A null image skips scaling and clears the shown
			// image.
			image=scale(1000, img);
		}
		else
		{
			image=img;
		}
		repaint();
	}
	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		g.drawImage(image, 0, 0, null);	
	}
}
