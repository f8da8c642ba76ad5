/*
 * Shows a small error dialog saying the username or passcode inputs were not accepted. The
 * constructor builds and displays it in one step, and its OK button disposes it. The dialog is the
 * object itself, so callers only need to construct it.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class PasscodeAndUsername extends JDialog {
	
	
	public PasscodeAndUsername(){
		
		this.setVisible(true);
		// With a null layout, each label and the button appear only at the absolute setBounds
		// positions below, inside the 450 by 175 window.
		this.setLayout(null);
		this.setLocation(430, 250);
		this.setSize(450,175);
		this.setTitle("Mismatch");
		
		JLabel lbtitle = new JLabel("Error!");
		JLabel lbcont = new JLabel("Change Invalid! Please check ");
		JLabel lb2 = new JLabel("Username/Passcode inputs.");
		JButton dis = new JButton("OK");
		Font fnt01 = new Font("Castellar", Font.BOLD, 28);
		Font fnt02 = new Font("Serief", Font.PLAIN, 18);
		
		lbtitle.setFont(fnt01);
		lbcont.setFont(fnt02);
		lb2.setFont(fnt02);
		dis.setFont(fnt02);
		
		lbtitle.setBounds(20,10,200,50);
		dis.setBounds(300,65,100,50);
		lbcont.setBounds(20,50,400,50);
		lb2.setBounds(20,70,400,50);
		
		dis.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(final ActionEvent event){
				if (event.getSource() == dis){
					// The qualified this names the dialog, because a plain this here would be the
					// anonymous listener.
					PasscodeAndUsername.this.dispose();
				}
			}
		});
		
		this.add(lbtitle);
		this.add(lbcont);
		this.add(dis);
		this.add(lb2);
		
		// Closing from the title bar disposes only this dialog, not the whole application.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}
	
	public static void main(final String args[]){
		new PasscodeAndUsername();
	}

} // End of Class
