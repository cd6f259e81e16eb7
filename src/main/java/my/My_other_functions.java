/*
 * Static helpers for zero-padded file names, turning colour grids into images, message dialogs and
 * converting bytes to floats.
 */
package my;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

import javax.swing.JOptionPane;

public class My_other_functions {
	

	/**
	 * Left-pads the number with zeros to amount_of_numbers digits. For example, ("ramka", 7, 3,
	 * ".bin") gives ramka007.bin, while a longer number such as 1234 stays whole as ramka1234.bin.
	 */
	public static String give_name(String core, int number, int amount_of_numbers, String extension)
	{
	    String number2;
	    int number2_length;
	    String file_name;
	    number2 = Integer.toString(number);
	    number2_length = number2.length();
	    int difference = amount_of_numbers - number2_length;
	    
	    file_name = core;
	    for(int x=0; x<difference;x++)
		{file_name += "0";}
	    file_name = file_name + number + extension;
	    
        
	   return file_name; 	    
	}


	/**
	 * Turns one decoded frame into a 32x32 image: pixel (x, y) takes colour [x][y], as MatrixPanel
	 * draws it.
	 */
	public static BufferedImage toImage(Color[][] frame)
	{
		BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		for (int x=0;x<32;x++){
			for (int y=0;y<32;y++){
				image.setRGB(x, y, frame[x][y].getRGB());
			}}
		return image;
	}

	public static void infoBox(String infoMessage, String location)
	{
	    JOptionPane.showMessageDialog(null, infoMessage, "InfoBox: " + location, JOptionPane.INFORMATION_MESSAGE); 
	}
	
	
	/**
	 * Reads floats in big-endian order, the ByteBuffer default, unlike the little-endian parsing
	 * in GUI_Linux. Trailing bytes beyond a multiple of 4 are ignored.
	 */
	public static float[] decode (byte [] byteArray)
	{
        float[] floatArray = new float[byteArray.length / 4];
		ByteBuffer byteBuf = ByteBuffer.wrap(byteArray);
	    FloatBuffer floatBuf = byteBuf.asFloatBuffer();
	    floatBuf.get(floatArray);
	       
	    return floatArray;
	}
	
}
