#!/usr/bin/env python3
"""Patches one AAR's copied res/ for Debian's aapt1, which reads only what aapt2 read before these AARs were built:
- aapt2-only <macro> resources: every @macro/name takes the macro's value, and the macros go;
- a format on a framework attribute inside a styleable (<attr format="dimension" name="android:x"/>) is taken
  by aapt1 as a second definition: the format goes;
- layouts that name an id (@id/x) before any @+id/x: aapt1 wants @+id/x.

Usage: aapt1-compat.py <res dir of one AAR>
"""
import glob, os, re, sys

files = glob.glob(os.path.join(sys.argv[1], '**', '*.xml'), recursive=True)
macro = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
macros = {}
for path in files:
    macros.update(macro.findall(open(path, encoding='utf-8').read()))

def value(name):
    v = macros[name].strip()
    ref = re.fullmatch(r'@macro/(\S+)', v)
    return value(ref.group(1)) if ref else v

for path in files:
    text = open(path, encoding='utf-8').read()
    new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: value(m.group(1)), macro.sub('', text))
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    if os.sep + 'layout' in path:
        new = re.sub(r'"@id/', '"@+id/', new)
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
