/*
 * A LinearLayout row that inflates its own label, text field and divider, then sets them up from
 * its styled attributes: index 1 shows or hides the divider, index 2 sets the label and index 0
 * sets the hint. The public getText, setText and setError calls all act on the text field.
 */
package com.dalvolin.saajishi.view.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvolin.saajishi.R;

public class AddFeeRecordItem extends LinearLayout {

	public TextView		tv_type;
	public EditText		edit;
	public View			line;

	public AddFeeRecordItem(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context, attrs);
	}

	public AddFeeRecordItem(Context context){
		super(context);
		init(context, null);
	}

	public void init(Context context, AttributeSet attrs){
		// The views must exist before the attributes are applied to them.
		initView(context);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AddFeeRecordItem);
		boolean showLine = false;
		// Without this attribute, or with attrs null from the one-argument constructor, the
		// divider stays hidden.
		if(attributes.hasValue(1)){
			showLine = attributes.getBoolean(1, false);
		}
		if(showLine){
			line.setVisibility(VISIBLE);
		} else {
			line.setVisibility(GONE);
		}
		tv_type.setText(attributes.getString(2));
		edit.setHint(attributes.getString(0));
		// A TypedArray must be recycled after use.
		attributes.recycle();
	}

	public void initView(Context context){
		View view = inflate(context, R.layout.item_add_fee_record, this);
		tv_type = view.findViewById(R.id.item_add_fee_record_tv_type);
		edit = view.findViewById(R.id.item_add_fee_record_edit);
		line = view.findViewById(R.id.item_add_fee_record_line);
	}

	public String getText(){
		String text = edit.getText().toString();
		return text;
	}

	public void setText(String text){
		edit.setText(text);
	}

	public void setError(String error){
		edit.setError(error);
	}
}
