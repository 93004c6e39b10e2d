/*
 * A plain three-level bean. ResultData holds a name, a description and a list of Groups, and each
 * Group holds Entries with a label, a name and a value. Every field starts null, and the setters
 * keep the given list itself, so later changes by the caller show through.
 */
package unnamed;

import java.util.List;

/** A named result with its groups of entries. */
public class ResultData {
    private String name;
    private String description;
    private List<Group> groups;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Group> getGroups() {
        return groups;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    /**
     * Static and nested, so a Group can be made without a ResultData; its list stays null until
     * setItems.
     */
    public static class Group {
        private List<Entry> items;

        public void setItems(List<Entry> items) {
            this.items = items;
        }

        public List<Entry> getItems() {
            return items;
        }

        /**
         * A leaf holding three independent strings; nothing checks them or links them.
         */
        public static class Entry {
            private String label;
            private String name;
            private String value;

            public void setLabel(String label) {
                this.label = label;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
