// Stand-in for NeoForge 21.1: checks generated files against existing resources; the stand-in's providers check nothing.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
