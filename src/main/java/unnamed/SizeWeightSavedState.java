/*
 * Saved view state that carries an int size and a float weight through a Parcel, on top of the
 * parent view's own saved state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SizeWeightSavedState extends View.BaseSavedState {
    private int size;
    private float weight;

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setWeight(float weight)
    {
        this.weight = weight;
    }

    public int getSize()
    {
        return this.size;
    }

    public float getWeight()
    {
        return this.weight;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // The super state is written first, then size, then weight, and the Parcel constructor
        // must read them back in exactly this order.
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.size);
        parcel.writeFloat(this.weight);
    }

    private SizeWeightSavedState(Parcel parcel)
    {
        super(parcel);
        this.size = parcel.readInt();
        this.weight = parcel.readFloat();
    }

    /**
     * Used when saving: it wraps the superclass state, and size and weight are set afterwards
     * through the setters.
     */
    public SizeWeightSavedState(Parcelable superState)
    {
        super(superState);
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds the state through the private Parcel
     * constructor and sizes arrays for the framework.
     */
    public static final Parcelable.Creator<SizeWeightSavedState> CREATOR = new Parcelable.Creator()
    {
        public SizeWeightSavedState createSavedState(Parcel parcel)
        {
            return new SizeWeightSavedState(parcel);
        }

        public SizeWeightSavedState[] newSavedStateArray(int size)
        {
            return new SizeWeightSavedState[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return createSavedState(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newSavedStateArray(size);
        }
    };
}
