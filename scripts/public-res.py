#!/usr/bin/env python3
"""Writes values/public.xml (and ids.xml) so that aapt gives the resources the ids of the first commit's R.java files.

Usage: public-res.py <src/main/java> <R.txt of a first aapt pass> <output values dir> <src/main/res>
Every id named in an R.java is declared (aapt1 only pins ids declared in values); every other resource named in an
R.java is pinned where the resources define it. aapt1 insists that attr is the first type, while the R.java files
have anim at 0x01 and attr at 0x04: the two are pinned swapped here, and scripts/swap-types.py swaps them back in
what aapt made.
"""
import glob, os, re, sys

SWAP = {0x7f01: 0x7f04, 0x7f04: 0x7f01}
src, rtxt, out, res = sys.argv[1:5]
dotted = {}  # R names Theme_X for a style Theme.X
for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
    for name in re.findall(r'<style name="([^"]+)"', open(path, encoding='utf-8').read()):
        dotted[name.replace('.', '_')] = name
defined = set()
for line in open(rtxt):
    parts = line.split()
    if len(parts) >= 3 and parts[1] != 'styleable':
        defined.add((parts[1], parts[2]))
pinned = {}
for path in glob.glob(os.path.join(src, '**', 'R.java'), recursive=True):
    kind = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            value = int(m.group(2), 0)
            if value >> 16 in SWAP:
                value = SWAP[value >> 16] << 16 | value & 0xffff
            pinned[(kind, m.group(1))] = value
with open(os.path.join(out, 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(pinned.items(), key=lambda e: e[1]):
        if kind == 'id' or (kind, name) in defined:
            f.write(f'    <public type="{kind}" name="{dotted.get(name, name) if kind == "style" else name}" id="0x{value:08x}"/>\n')
    f.write('</resources>\n')
with open(os.path.join(out, 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name in sorted(pinned):
        if kind == 'id':
            f.write(f'    <item type="id" name="{name}"/>\n')
    f.write('</resources>\n')
