/*
 * A blue panel that shows one fixed label in a large font; main displays it alone in a maximised
 * frame.
 */
package Pane;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class defaultPane extends JPanel {
	
    public defaultPane() 
    {
    	
    	JLabel label = new JLabel("5464");
		label.setFont(new Font("Calibri Light (Headings)", Font.PLAIN, 46));
    	// The centred FlowLayout places the label at the top middle of the panel.
    	this.setLayout(new FlowLayout(FlowLayout.CENTER));
    	this.add(label);
		this.setBackground(Color.blue);
    }
    
	public static void main(String[] args) {
		
        JFrame fr = new JFrame();
        fr.add(new defaultPane());   
        fr.setExtendedState(JFrame.MAXIMIZED_BOTH);
        fr.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        fr.setVisible(true);
	}
}
