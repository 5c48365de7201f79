/*
 * Screen for writing or editing a text sticker, with an input field, a horizontal color palette, a
 * two-column font grid and a background toggle. In edit mode, onCreateView loads the current text,
 * colors and typeface from the host activity, choosing the dual or single editor by the static
 * EditDualFrameActivity.frameType. The fields textColor, backgroundColor, hasBackground,
 * selectedColorIndex and typeface are shared by the click handler, both inner adapters and their
 * item listeners, and the add button hands them to the host's add or update method before
 * restoring fullscreen.
 */
package com.talnedor.photoframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.talnedor.dual.photo.frame.R;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextEditorFragment extends Fragment implements View.OnClickListener {
    private RecyclerView colorRecycler;
    private ColorAdapter colorAdapter;
    private EditText editText;
    private FontAdapter fontAdapter;
    private ArrayList<OnlineTTF> fontList;
    RelativeLayout fontPanel;
    private RecyclerView fontRecycler;
    ImageView typeHereIcon;
    private ImageView fontIcon, backgroundCheck;
    /**
     * Kept in step by the keyboard visibility listener; the click handlers use it so they hide the
     * keyboard only when it is up and never toggle it open twice.
     */
    boolean keyboardShown = false;
    private int textColor = 0;
    /**
     * 0 means no background; onCreateView sets hasBackground only for a non-zero stored color.
     */
    private int backgroundColor = 0;
    

    /**
     * Read from the isEditNot argument. It decides between update and add on submit, and whether
     * the palette preselects the stored color.
     */
    private boolean editMode = false;
    boolean hasBackground = false;

    /**
     * Builds the palette adapter once and reuses it on later calls. In edit mode the ring goes on
     * the first entry equal to textColor, or to backgroundColor when a background is on; get(i) is
     * unboxed, so the comparison is by value. With no match, selectedColorIndex keeps its current
     * value, which starts at 0.
     */
    private void setupColorList() {
        int highlightedColor = textColor;

        if (colorAdapter == null) {
            if (hasBackground) {
                highlightedColor = backgroundColor;

            }

            ArrayList<Integer> paletteColors = PhotoFrameApplication.getInstance().getColorList();

            if (editMode) {
                for (int i = 0; i < paletteColors.size(); i++) {
                    if (paletteColors.get(i) == highlightedColor) {
                        selectedColorIndex = i;
                        break;
                    }
                }
            }

            colorAdapter = new ColorAdapter(paletteColors);
        }

        colorRecycler.setAdapter(colorAdapter);
    }
    /**
     * toggleSoftInput hides a keyboard that is already up, so the type-here handler calls this
     * only when keyboardShown is false.
     */
    void focusEditorAndShowKeyboard() {

        editText.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Resets both toolbar icons to white before tinting the chosen one yellow; the reset must come
     * first because the chosen icon is one of the two being reset.
     */
    void highlightSelectedIcon(ImageView selectedIcon) {
       fontIcon.setColorFilter(ContextCompat.getColor(getActivity(),R.color.white), PorterDuff.Mode.MULTIPLY);
        typeHereIcon.setColorFilter(ContextCompat.getColor(getActivity(),R.color.white), PorterDuff.Mode.MULTIPLY);
        selectedIcon.setColorFilter(ContextCompat.getColor(getActivity(),R.color.light_yellow), PorterDuff.Mode.MULTIPLY);
    }
    /**
     * Palette index that carries the selection ring; with a background on, 0 gives black text and
     * any other index gives white.
     */
    int selectedColorIndex = 0;
    /**
     * Makes the given color the field's background and stores it in textColor too, so switching
     * the background off can restore it as the text color. For example, red with index 3 gives a
     * red field with white text while textColor still reads red.
     */
    void applyTextColor(int backgroundColor, int textColorChooser) {
        this.backgroundColor = backgroundColor;
        textColor = backgroundColor;
        if (textColorChooser == 0) {
            editText.setTextColor(Color.BLACK);
        } else {
            editText.setTextColor(Color.WHITE);
        }
        applyBackground(backgroundColor);
    }

    /**
     * Reloads the rounded drawable and recolors it. mutate() keeps the change from reaching other
     * users of the same resource, and the cast requires rounded_edittext to be a shape drawable. A
     * color of 0 is fully transparent.
     */
    private void applyBackground(int backgroundColor) {
        editText.setBackground(getResources().getDrawable(R.drawable.rounded_edittext));
        GradientDrawable background = (GradientDrawable) editText.getBackground().mutate();
        background.setColor(backgroundColor);
        background.invalidateSelf();
    }

    /**
     * Oval swatch sized by the threefive dimension in both directions, with the pixel value
     * truncated to int.
     */
    private ShapeDrawable createColorSwatch(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.setIntrinsicWidth((int) (getActivity().getResources().getDimension(R.dimen.threefive)));
        shapeDrawable.setIntrinsicHeight((int) (getActivity().getResources().getDimension(R.dimen.threefive)));
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    void setTextColorValue(int color) {
        textColor = color;
        editText.setTextColor(color);
    }

    /**
     * onCreateView reads getArguments() without a null check, so instances need to come from here.
     */
    public static TextEditorFragment newInstance(boolean isEditMode) {
        TextEditorFragment textEditorFragment = new TextEditorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEditNot", isEditMode);
        textEditorFragment.setArguments(bundle);
        return textEditorFragment;
    }

    /**
     * Rebuilds fontList from the fontcategory asset names on every call, but the adapter is
     * created only the first time and keeps the list it got then. fontCount equals the asset
     * count, so the adapter and its click listener treat these entries as asset fonts. An empty
     * array leaves the grid without an adapter.
     */
    private void loadFontList() {
        List<String> asList = Arrays.asList(getResources().getStringArray(R.array.fontcategory));
        fontList = new ArrayList<>();
        for (int i = 0; i < asList.size(); i++) {
            OnlineTTF onlineTTF = new OnlineTTF();
            onlineTTF.setFfile(asList.get(i));
            fontList.add(onlineTTF);
        }
        if (asList.size() > 0 && fontAdapter == null) {
            fontAdapter = new FontAdapter(this, fontList, asList.size());
            fontRecycler.setAdapter(fontAdapter);
        }
    }

    /**
     * When nothing has focus, a throwaway View stands in so getWindowToken has an object to call.
     */
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(getActivity());
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Adds FLAG_FULLSCREEN (1024), which reverses the clearFlags in onCreateView. Any frameType
     * other than "dual" is cast to the single editor.
     */
    private void enterFullScreenMode() {
        if (EditDualFrameActivity.frameType.equals("dual")) {
            getActivity().getWindow().addFlags(1024);
            ((EditDualFrameActivity) getActivity()).enterFullscreen();
        } else {
            getActivity().getWindow().addFlags(1024);
            ((EditSingleFrameActivity) getActivity()).enterFullscreen();
        }
    }

    /**
     * Hides the font panel whenever the keyboard appears, so the two never show together.
     */
    private void observeKeyboardVisibility() {
        KeyboardVisibilityEvent.setEventListener(getActivity(), visible -> {
            if (visible) {
                fontPanel.setVisibility(View.GONE);
            }
            keyboardShown = visible;
        });
    }
    @Override
    public void X() {
        super.X();
    }
    Typeface typeface = null;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflatedView = layoutInflater.inflate(R.layout.text_editor, viewGroup, false);

        // Leaves fullscreen and sets adjustResize (16), so the layout shrinks above the soft
        // keyboard instead of being covered by it.
        getActivity().getWindow().clearFlags(1024);
        getActivity().getWindow().setSoftInputMode(16);

        editText = inflatedView.findViewById(R.id.etForText);
        fontPanel = inflatedView.findViewById(R.id.rlFont);
        fontRecycler = inflatedView.findViewById(R.id.rvAssestText);
        typeHereIcon = inflatedView.findViewById(R.id.ivTypeTextHere);
        fontIcon = inflatedView.findViewById(R.id.ivFont);
        colorRecycler = inflatedView.findViewById(R.id.rvnormaltbgText);
        backgroundCheck = inflatedView.findViewById(R.id.txt_backgroundCheck);

        editMode = getArguments().getBoolean("isEditNot", false);

        inflatedView.findViewById(R.id.ivAddTextSticker).setOnClickListener(this);
        backgroundCheck.setOnClickListener(this);
        typeHereIcon.setOnClickListener(this);
        fontIcon.setOnClickListener(this);
        inflatedView.findViewById(R.id.llTextClose).setOnClickListener(this);

        fontRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2, 1, false));
        colorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        // White text by default; edit mode replaces it with the host's stored color.
        textColor = Color.WHITE;
        if (editMode && EditDualFrameActivity.frameType.equals("dual")) {
            textColor = ((EditDualFrameActivity) getActivity()).getTextColor();
            typeface = ((EditDualFrameActivity) getActivity()).getTextTypeface();
            backgroundColor = ((EditDualFrameActivity) getActivity()).getBackTextColor();
            // A stored background of 0 is read as no background, so the toggle stays off.
            if (backgroundColor != 0) {
                hasBackground = true;
                backgroundCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ts));
            }
            editText.setText(((EditDualFrameActivity) getActivity()).getTextContent());
            editText.setTextColor(textColor);
            applyBackground(backgroundColor);
            if (typeface != null) {
                editText.setTypeface(typeface);
            }
        } else if (editMode) {
            textColor = ((EditSingleFrameActivity) getActivity()).getTextColor();
            typeface = ((EditSingleFrameActivity) getActivity()).getTypeface();
            backgroundColor = ((EditSingleFrameActivity) getActivity()).getBackTextColor();
            if (backgroundColor != 0) {
                hasBackground = true;
                backgroundCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ts));

            }
            editText.setText(((EditSingleFrameActivity) getActivity()).getText());
            editText.setTextColor(textColor);
            applyBackground(backgroundColor);
            if (typeface != null) {
                editText.setTypeface(typeface);
            }

        }

        // Must run after the edit-mode values are loaded, because it picks the ringed palette
        // entry from textColor, backgroundColor and hasBackground.
        setupColorList();
        observeKeyboardVisibility();

        editText.setOnClickListener(new EditTextClickListener(this));

        focusEditorAndShowKeyboard();

        return inflatedView;
    }
    public void onFontSelected(Typeface typeface,int i){
        this.typeface=typeface;
        editText.setTypeface(typeface);
    }

    @Override
    public void ca() {
        super.ca();
    }

    /**
     * Grid of font names, each drawn in its own typeface. selectedPosition, which
     * FontItemClickListener also writes, gets the yellow label.
     */
    public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
        int selectedPosition = 0;
        TextEditorFragment fragment;
        List<OnlineTTF> fonts;
        int fontCount;


        @Override
        public long getItemId(int i) {
            return 0;
        }

        public FontAdapter(TextEditorFragment textEditorFragment, List<OnlineTTF> fonts, int i) {
            this.fragment = textEditorFragment;
            this.fonts = fonts;
            this.fontCount = i;
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FontViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offline_text, viewGroup, false));
        }

        @Override
        public int getItemCount() {


            return fonts.size();
        }

        @Override
        public void onBindViewHolder(FontViewHolder fontViewHolder, int position) {
            if (fontCount > position) {
                fontViewHolder.fontName.setVisibility(View.VISIBLE);
                // Drops the last four characters, so "Sample.ttf" shows as "Sample".
                fontViewHolder.fontName.setText(fonts.get(position).getFfile().substring(0, fonts.get(position).getFfile().length() - 4));
                try {
                    Typeface tf = Typeface.createFromAsset(fragment.getActivity().getAssets(), "fonts/" + fonts.get(position).getFfile());
                    fontViewHolder.fontName.setTypeface(tf);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // Underscores become spaces and only characters 13 up to the last four are shown,
                // so the name needs at least 17 characters or substring throws.
                String fontPath = fonts.get(position).getName().replace("_", " ");
                fontViewHolder.fontName.setText(fontPath.substring(13, fontPath.length() - 4));
                Typeface tf = Typeface.createFromFile(fonts.get(position).getFilePath());
                fontViewHolder.fontName.setTypeface(tf);
            }

            if (selectedPosition == position) {
                fontViewHolder.fontName.setTextColor(TextEditorFragment.this.getActivity().getResources().getColor(R.color.yellow));
            } else {
                fontViewHolder.fontName.setTextColor(TextEditorFragment.this.getActivity().getResources().getColor(R.color.color_grey));
            }

            // A new listener per bind carries the current position and holder, so recycled cells
            // act on the entry they now show.
            fontViewHolder.fontName.setOnClickListener(new FontItemClickListener(this, position, fontViewHolder));

        }

        class FontViewHolder extends RecyclerView.ViewHolder {
            TextView fontName;

            private FontViewHolder(View view) {
                super(view);
                fontName = view.findViewById(R.id.tvOffline);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ivAddTextSticker:
                if (keyboardShown) {
                    hideKeyboard();
                }
                enterFullScreenMode();
                // Without a background the host gets 0. With one, the text color sent is black for
                // index 0 and white otherwise, the same rule applyTextColor draws with.
                if (!hasBackground) {
                    backgroundColor = 0;
                } else {
                    textColor = selectedColorIndex == 0 ? Color.BLACK : Color.WHITE;

                }
                // "dual" goes to EditDualFrameActivity and "single" to EditSingleFrameActivity;
                // any other frameType sends nothing. Edit mode updates the existing text,
                // otherwise a new one is added.
                if (EditDualFrameActivity.frameType.equals("dual")) {
                    if (editMode) {
                        ((EditDualFrameActivity) getActivity()).updateTextView(textColor, backgroundColor,typeface, editText.getText().toString());
                    } else {
                        ((EditDualFrameActivity) getActivity()).addTextView(textColor, backgroundColor,typeface,editText.getText().toString());
                    }
                } else if(EditDualFrameActivity.frameType.equals("single")) {
                    if (editMode) {
                        ((EditSingleFrameActivity) getActivity()).updateTextSticker(textColor, backgroundColor,typeface,editText.getText().toString());
                    } else {
                        ((EditSingleFrameActivity) getActivity()).addTextSticker(textColor, backgroundColor ,typeface,editText.getText().toString());
                    }

                }
                break;
            case R.id.txt_backgroundCheck:
                // Turning off: a non-zero background becomes textColor, so a blue background turns
                // into blue text on a transparent field; with a 0 background, textColor is kept.
                if (hasBackground) {
                    if (backgroundColor != 0)
                        textColor = backgroundColor;
                    backgroundColor = 0;

                    applyBackground(backgroundColor);
                    setTextColorValue(textColor);
                    hasBackground = false;
                    backgroundCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.tu));
                } else {
                    // Turning on: the current text color becomes the background, and the text
                    // turns black or white by selectedColorIndex.
                    hasBackground = true;
                    applyTextColor(textColor,selectedColorIndex);
                    backgroundCheck.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ts));
                }

                break;
            case R.id.ivFont:
                highlightSelectedIcon(fontIcon);
                fontPanel.setVisibility(View.VISIBLE);
                loadFontList();
                if (keyboardShown) {
                    hideKeyboard();
                }

                break;
            case R.id.ivTypeTextHere:
                highlightSelectedIcon(typeHereIcon);
                // Works as a keyboard toggle: it hides the keyboard when it is up, and otherwise
                // focuses the field and opens it.
                if (keyboardShown) {
                    hideKeyboard();
                } else {
                    focusEditorAndShowKeyboard();
                }

                fontPanel.setVisibility(View.GONE);
                break;
            // Closes without calling any host add or update method.
            case R.id.llTextClose:
                if (keyboardShown) {
                    hideKeyboard();
                }
                enterFullScreenMode();
                break;
            default:
                break;
        }
    }




    /**
     * Palette strip of oval swatches. The cell at selectedColorIndex shows the ring, and each
     * swatch gets a ColorItemClickListener with this adapter, its holder and its position.
     */
    public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder>  {
        ArrayList<Integer> colors;
        TextEditorFragment fragment = TextEditorFragment.this;


        public ColorAdapter(ArrayList<Integer> colors) {

            this.colors = colors;

        }



        @Override
        public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tv_bg_layout, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return colors.size();
        }

        @Override
        public void onBindViewHolder(ColorViewHolder colorViewHolder, int position) {
            if (selectedColorIndex == position) {
                colorViewHolder.selectedMark.setImageResource(R.drawable.selected_cricleborder);
                colorViewHolder.selectedMark.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the ring's space in the layout, unlike GONE.
                colorViewHolder.selectedMark.setVisibility(View.INVISIBLE);
            }

            colorViewHolder.swatch.setImageDrawable(createColorSwatch(colors.get(position)));
            colorViewHolder.swatch.setOnClickListener(new ColorItemClickListener(this, colorViewHolder, position));

        }

        class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView swatch,selectedMark;

            private ColorViewHolder(View view) {
                super(view);
                swatch = view.findViewById(R.id.imageView);
                selectedMark = view.findViewById(R.id.imageViewSelected);
            }
        }
    }
}
