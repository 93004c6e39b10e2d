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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroups(List<Group> groups) {
        this.groups = groups;
    }

    public static class Group {
        private List<Entry> items;

        public void setItems(List<Entry> items) {
            this.items = items;
        }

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
        }
    }
}
