#!/usr/bin/env python3
"""Swaps resource types 0x01 and 0x04 of package 0x7f in what aapt1 made, so that anim is 0x7f01 and attr 0x7f04 as
in the first commit's R.java files (aapt1 can only put attr first; scripts/public-res.py pinned the two swapped).

Usage: swap-types.py <resources.ap_> <folder of generated R.java files>
It rewrites the type ids of resources.arsc and every resource reference in it and in each compiled XML file; the
names "attr" and "anim" have the same length, so swapping their offsets in the type string pool renames the types.
"""
import os, re, struct, sys, zipfile

A, B = 0x01, 0x04

def ref(v):
    if v >> 24 == 0x7f and (v >> 16) & 0xff in (A, B):
        return (v & 0xff00ffff) | ((A + B - ((v >> 16) & 0xff)) << 16)
    return v

def value(buf, at):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into('<I', buf, at + 4, ref(struct.unpack_from('<I', buf, at + 4)[0]))

def table(buf):
    _, header, _, packages = struct.unpack_from('<HHII', buf, 0)
    at = header
    while at < len(buf):
        kind, hsize, size = struct.unpack_from('<HHI', buf, at)
        if kind == 0x0200:
            package(buf, at, hsize, size)
        at += size

def package(buf, start, hsize, size):
    type_strings = struct.unpack_from('<I', buf, start + 268)[0]
    pool = start + type_strings
    offsets = pool + struct.unpack_from('<H', buf, pool + 2)[0]
    first, fourth = struct.unpack_from('<I', buf, offsets)[0], struct.unpack_from('<I', buf, offsets + 12)[0]
    struct.pack_into('<II', buf, offsets, fourth, struct.unpack_from('<I', buf, offsets + 4)[0])
    struct.pack_into('<I', buf, offsets + 12, first)
    at = start + hsize
    while at < start + size:
        kind, chsize, csize = struct.unpack_from('<HHI', buf, at)
        if kind in (0x0201, 0x0202) and buf[at + 8] in (A, B):
            buf[at + 8] = A + B - buf[at + 8]
        if kind == 0x0201:
            entries(buf, at, chsize)
        at += csize

def entries(buf, at, hsize):
    count, start = struct.unpack_from('<II', buf, at + 12)
    flags = buf[at + 9]
    for i in range(count):
        if flags & 0x01:  # sparse: u16 index, u16 offset/4
            if i * 4 >= start - hsize:
                break
            off = struct.unpack_from('<H', buf, at + hsize + i * 4 + 2)[0] * 4
        else:
            off = struct.unpack_from('<I', buf, at + hsize + i * 4)[0]
            if off == 0xffffffff:
                continue
        e = at + start + off
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:  # map entry: parent, count, then name + Res_value each
            parent, n = struct.unpack_from('<II', buf, e + 8)
            struct.pack_into('<I', buf, e + 8, ref(parent))
            m = e + esize
            for _ in range(n):
                struct.pack_into('<I', buf, m, ref(struct.unpack_from('<I', buf, m)[0]))
                value(buf, m + 4)
                m += 12
        else:
            value(buf, e + esize)

def xml(buf):
    at = struct.unpack_from('<H', buf, 2)[0]
    while at < len(buf):
        kind, hsize, size = struct.unpack_from('<HHI', buf, at)
        if kind == 0x0180:
            for i in range(at + hsize, at + size, 4):
                struct.pack_into('<I', buf, i, ref(struct.unpack_from('<I', buf, i)[0]))
        elif kind == 0x0102:
            ext = at + hsize
            attr_start, attr_size, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                value(buf, ext + attr_start + i * attr_size + 12)
        elif kind == 0x0104:
            value(buf, at + hsize + 4)
        at += size

ap, rdir = sys.argv[1:3]
with zipfile.ZipFile(ap) as z:
    items = [(info, bytearray(z.read(info))) for info in z.infolist()]
for info, data in items:
    if info.filename == 'resources.arsc':
        table(data)
    elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
        xml(data)
with zipfile.ZipFile(ap + '.tmp', 'w') as z:
    for info, data in items:
        z.writestr(info, bytes(data))
os.replace(ap + '.tmp', ap)
swap = lambda m: '0x7f%02x%s' % (A + B - int(m.group(1), 16), m.group(2))
for folder, _, files in os.walk(rdir):
    for name in files:
        path = os.path.join(folder, name)
        text = open(path, encoding='utf-8').read()
        open(path, 'w', encoding='utf-8').write(re.sub(r'0x7f(0[14])([0-9a-f]{4})\b', swap, text))
