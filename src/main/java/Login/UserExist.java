/*
 * Builds and shows a dialog saying the chosen username is already registered. All parts are locals
 * of the constructor, and the Dismiss button disposes the dialog.
 */
package Login;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class UserExist {

	public UserExist(){
		// The dialog is a local variable, yet the listener below may use it because it is never
		// reassigned and so is effectively final.
		JDialog fr = new JDialog();
		fr.setTitle("UserExists");
		JLabel lbtitle = new JLabel();
		JLabel lbcont = new JLabel();
		JButton dis = new JButton();
		Font fnt01 = new Font("Castellar", Font.BOLD, 28);
		Font fnt02 = new Font("Serief", Font.PLAIN, 18);

		lbtitle.setText("User Already Exist!");
		lbcont.setText("<html><body> This Username has Already Been Registered. <br> Please Enter Another One. </body></html>");
		dis.setText("Dismiss");

		lbtitle.setFont(fnt01);
		lbcont.setFont(fnt02);
		dis.setFont(fnt02);

		dis.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(final ActionEvent event){
				if (event.getSource() == dis){
					fr.dispose();
				}
			}
		});

		// Null layout: the setBounds calls below fully decide the placement within the 450 by 200
		// window.
		fr.setLayout(null);
		fr.setLocation(460, 250);
		fr.setSize(450,200);
		
		lbtitle.setBounds(10,1,400,50);
		lbcont.setBounds(10,25,800,100);
		dis.setBounds(300,100,100,50);
			
		fr.add(lbcont);
		fr.add(lbtitle);
		fr.add(dis);
		
		fr.setVisible(true);
	}

	public static void main(final String args[]){
		new UserExist();
	}
}
