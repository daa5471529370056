package unnamed;

import com.belnevio.propertycommunity.data.model.response.AddressBook;

import java.util.Comparator;

/**
 * Orders contacts by their index letter: "@" first, "#" last, the letters in between.
 */
public class DialogHelper implements Comparator<AddressBook> {

    @Override
    public int compare(AddressBook o1, AddressBook o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        } else if (o1.getSortLetters().equals("@") || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#") || o2.getSortLetters().equals("@")) {
            return 1;
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
