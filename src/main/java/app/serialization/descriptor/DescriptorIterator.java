/*
 * Read-only iterator over a Descriptor's elements in index order. It counts down how many elements
 * remain, and the current index is size minus that count.
 */
package app.serialization.descriptor;

import markers.Countable;

import java.util.Iterator;

// Kind 0 walks the element descriptors, any other kind walks the element names.
public final class DescriptorIterator implements Iterator, Countable {
    public final Descriptor descriptor;
    public final int kind;
    public int index;

    /**
     * Whatever the kind, index starts at descriptor.size() and counts the elements left; a size of
     * 0 gives nothing to iterate.
     */
    public DescriptorIterator(Descriptor descriptor, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.descriptor = descriptor;
                this.index = descriptor.size();
                break;
            default:
                this.descriptor = descriptor;
                this.index = descriptor.size();
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        // Iteration ends when no elements remain, and the kind does not change the test.
        switch (this.kind) {
            case 0:
                return this.index > 0;
            default:
                return this.index > 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                Descriptor descriptor = this.descriptor;
                int size = descriptor.size();
                // With size 3 the first call sees index 3 and returns element 0, then 1, then 2,
                // leaving index 0. Size is reread on every call, so the position assumes the size
                // stays fixed.
                int current = this.index;
                this.index = current - 1;
                return descriptor.getElementDescriptor(size - current);
            default:
                Descriptor descriptor2 = this.descriptor;
                int size2 = descriptor2.size();
                int currentName = this.index;
                this.index = currentName - 1;
                return descriptor2.getNameAt(size2 - currentName);
        }
    }

    @Override
    public final void remove() {
        // Removal is refused for every kind with UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
