/*
 * Holds one row of a guide page: an optional image, a text, and up to three buttons, each an int
 * id paired with a label.
 */
package com.example.mpemods;

import android.graphics.drawable.Drawable;

public class PageEntity {
   /**
    * May be null; MainFragment builds one row without an image.
    */
   private Drawable drawable;
   private String text;
   /**
    * The id is what pageAdapterOnClick in MainFragment switches on; MainFragment passes 0 with an
    * empty label for each slot it leaves unused, which that switch ignores.
    */
   private int button_id;
   private String button;
   private int button2_id;
   private String button2;
   private int button3_id;
   private String button3;

   public PageEntity(Drawable drawable, String text, int button_id, String button,
                     int button2_id, String button2, int button3_id, String button3) {
      this.drawable = drawable;
      this.text = text;
      this.button_id = button_id;
      this.button = button;
      this.button2_id = button2_id;
      this.button2 = button2;
      this.button3_id = button3_id;
      this.button3 = button3;
   }

   public Drawable getDrawable() {
      return drawable;
   }

   public void setDrawable(Drawable drawable) {
      this.drawable = drawable;
   }

   public String getText() {
      return text;
   }

   public void setText(String text) {
      this.text = text;
   }

   public int getButton_id() {
      return button_id;
   }

   public void setButton_id(int button_id) {
      this.button_id = button_id;
   }

   public String getButton() {
      return button;
   }

   public void setButton(String button) {
      this.button = button;
   }

   public int getButton2_id() {
      return button2_id;
   }

   public void setButton2_id(int button2_id) {
      this.button2_id = button2_id;
   }

   public String getButton2() {
      return button2;
   }

   public void setButton2(String button2) {
      this.button2 = button2;
   }

   public int getButton3_id() {
      return button3_id;
   }

   public void setButton3_id(int button3_id) {
      this.button3_id = button3_id;
   }

   public String getButton3() {
      return button3;
   }

   public void setButton3(String button3) {
      this.button3 = button3;
   }
}
